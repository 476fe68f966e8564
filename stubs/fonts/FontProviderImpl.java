// Stand-in for TODO
package fonts;

public class FontProviderImpl {
}
