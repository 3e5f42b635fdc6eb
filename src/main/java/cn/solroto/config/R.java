package cn.solroto.config;

public final class R {

    public static final class string {
        public static final int config_key = 2131757058;
    }
}
