// Stand-in for Qiyu's UnicornImageLoader (customer-service SDK not served): the image loader the app hands to
// Unicorn.config. This stand-in never loads images, so it asks for no methods.
package com.qiyukf.unicorn.api;

public interface UnicornImageLoader {
}
