// Stand-in for kotlin-stdlib helpers under the facade name app.hud.HudUtilsKt, which the first
// commit calls for them: Intrinsics.checkNotNullParameter, checkNotNullExpressionValue, areEqual,
// throwUninitializedPropertyAccessException and ResultKt.throwOnFailure. Other parts of the same
// facade live in other files.
@file:JvmName("HudUtilsKt")
@file:JvmMultifileClass

package app.hud

import kotlin.jvm.internal.Intrinsics

fun checkParameterNotNull(value: Any?, paramName: String) = Intrinsics.checkNotNullParameter(value, paramName)

fun requireNonNullNamed(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)

fun objectEquals(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

fun throwLateinitError(propertyName: String): Nothing {
    Intrinsics.throwUninitializedPropertyAccessException(propertyName)
    throw KotlinNullPointerException()
}

/** kotlin.ResultKt.throwOnFailure: rethrows the exception a failed coroutine step carries. */
fun throwIfFailure(result: Any?) = ResultFailures.throwOnFailure(result)
