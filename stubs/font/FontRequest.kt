// Stand-in for Compose ui-text's TypefaceRequest under the name FunctionAdapter uses (the same class as fonts.FontRequest).
package font

typealias FontRequest = fonts.FontRequest
