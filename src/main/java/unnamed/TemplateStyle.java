package unnamed;

/**
 * The look of a TemplateView; About uses the default one.
 */
public class TemplateStyle {
    public static class Builder {
        public TemplateStyle build() {
            return new TemplateStyle();
        }
    }
}
