package io.realm;

/**
 * Field accessors of AnchorInfo: icon, level, title and value.
 */
public interface AnchorInfoRealmProxyInterface {
    String realmGet$icon();

    void realmSet$icon(String value);

    int realmGet$level();

    void realmSet$level(int value);

    String realmGet$title();

    void realmSet$title(String value);

    String realmGet$value();

    void realmSet$value(String value);
}
