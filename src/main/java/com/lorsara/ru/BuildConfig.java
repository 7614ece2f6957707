package com.lorsara.ru;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lorsara.ru";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "1.0.1";
  public static final String API_BASE_URL = "https://www.tvchannel.example/wp-json/wp/";
  public static final String LIVE_STREAM_URL = "https://media.example/cdn/channel/playlist.m3u8";
}
