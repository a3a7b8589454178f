package net.garrobex;

/**
 * The formats a response can come in, with the file extension they are cached under.
 */
public enum ContentFormat {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    ContentFormat(String extension) {
        this.extension = extension;
    }
}
