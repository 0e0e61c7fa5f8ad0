package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.image.ImageRequestBuilder

/*
 * Property form of the request's drawables, as the request blocks assign them
 * (`placeholder = R.drawable.x`). The request keeps them in its Glide options only, so they can be
 * set but not read back.
 */

/** The drawable shown while the image loads; sets [ImageRequestBuilder.placeholder]. */
var ImageRequestBuilder.placeholder: Int
    get() = throw UnsupportedOperationException("The placeholder of an image request can only be set")
    set(value) {
        placeholder(value)
    }

/** The drawable shown when the load fails; sets [ImageRequestBuilder.error]. */
var ImageRequestBuilder.error: Int
    get() = throw UnsupportedOperationException("The error drawable of an image request can only be set")
    set(value) {
        error(value)
    }
