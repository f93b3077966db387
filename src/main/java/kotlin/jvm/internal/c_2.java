/*
 * Interface whose single method, a(), returns a Java Class object.
 */
package kotlin.jvm.internal;

public interface c_2 extends K2.c_2 {
    Class a();
}
