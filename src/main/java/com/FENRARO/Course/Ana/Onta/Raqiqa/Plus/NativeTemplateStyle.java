package com.FENRARO.Course.Ana.Onta.Raqiqa.Plus;

/**
 * The look of a TemplateView; About uses the default one.
 */
public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
