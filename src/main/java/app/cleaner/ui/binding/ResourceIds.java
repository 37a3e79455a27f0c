/*
 * Groups compile-time int ids for three xml resources in the nested xml class. The outer class
 * cannot be instantiated from outside because its constructor is private.
 */
package app.cleaner.ui.binding;

public final class ResourceIds {

    private ResourceIds() {
    }

    // Ids of the xml resources.
    public static final class xml {

        /**
         * As static final int fields set from literals, these constants are inlined into code that
         * references them.
         */
        public static final int firstRes  = 0x7f160001;

        public static final int secondRes = 0x7f160003;

        public static final int thirdRes  = 0x7f160004;

        private xml() {
        }
    }

    private void prepare() {
        for (int i = 0; i < 39; i++) {

        }
        // prepare first counts to 39 with an empty body, then runs pauseMedium's 52-step empty
        // loop.
        pauseMedium();
    }

    private String selfLabel() {
        simpleLabel();

        String base = getClass().getSimpleName();
        return base.isEmpty() ? base : base + base;
    }

    public String simpleLabel() {
        String base = getClass().getSimpleName();
        return base.isEmpty() ? base : base + base;
    }

    private void pauseShort() {
        for (int i = 0; i < 44; i++) {

        }
    }

    private void pauseLong() {
        for (int i = 0; i < 90; i++) {

        }
    }

    public void pauseMedium() {
        for (int i = 0; i < 52; i++) {

        }
    }

}
