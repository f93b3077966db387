// Stand-in for activity-compose's ManagedActivityResultLauncher under its R8 name c.m_2, where
// Kotlin code of the first commit names it only as a type (CONVENTIONS 3.2).
package c

typealias m_2 = androidx.activity.compose.ManagedActivityResultLauncher<*, *>
