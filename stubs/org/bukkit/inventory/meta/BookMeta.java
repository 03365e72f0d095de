// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.List;

public class BookMeta {
    private final List<String> pages;

    public BookMeta(List<String> pages) { this.pages = pages; }

    // As a server shows a book and quill's meta.
    @Override
    public String toString() { return "BOOK_META:{meta-type=BOOK, pages=" + pages + "}"; }
}
