// Stand-in for Compose ui-text's AndroidParagraphIntrinsics (manager.resolver = fontFamilyResolver, manager.pending = resolvedTypefaces).
package app.font;

public final class TypefaceLoader {
    public static final class Manager {
        public final fonts.FontFamily.Resolver resolver;
        public Object pending;

        public Manager(fonts.FontFamily.Resolver resolver) {
            this.resolver = resolver;
        }
    }

    public final Manager manager;

    public TypefaceLoader(fonts.FontFamily.Resolver resolver) {
        this.manager = new Manager(resolver);
    }
}
