package ru.valnovia.apps.viju

/**
 * The image loader, under the name the list delegates and components use for it (every use is
 * `imageLoader` / `getImageLoader()` / `previewImage`).
 */
typealias ViewHolderFactory = ImageLoader
