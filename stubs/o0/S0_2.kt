// Stand-in for the R8 name o0.S0_2: SoftwareKeyboardController (CONVENTIONS 3.2).
package o0

typealias S0_2 = androidx.compose.ui.platform.SoftwareKeyboardController
