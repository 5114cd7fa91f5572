package com.google.android.play.corecommon;

public final class R {

    /**
     * Non-instantiable.
     */
    private R() {}

    public static final class style {

        /**
         * Non-instantiable.
         */
        private style() {}

        public static final int Theme_PlayCore_Transparent = 0x7f150275;
    }
}
