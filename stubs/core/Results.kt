// Stand-in for Result.exceptionOrNull under the name core.Results, for Java callers that hold a
// kotlin.Result as an Object.
@file:JvmName("Results")

package core

fun exceptionOrNull(result: Any?): Throwable? = (result as Result<*>).exceptionOrNull()
