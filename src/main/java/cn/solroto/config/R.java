package cn.solroto.config;

public final class R {

    public static final class string {
        public static final int config_key = 2131757058;
        public static final int analytics_base_url = 2131757120;
        public static final int analytics_key = 2131757121;
    }
}
