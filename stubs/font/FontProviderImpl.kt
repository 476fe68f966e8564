// Stand-in for Compose ui-text's FontFamilyResolverImpl under the name FunctionAdapter uses (the same class as fonts.FontProviderImpl).
package font

typealias FontProviderImpl = fonts.FontProviderImpl
