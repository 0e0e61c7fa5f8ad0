package ru.valnovia.apps.viju

import android.os.Parcelable

/**
 * Row of a recycler list (a moment, a promo banner, a "load more" row ...); rows are kept in
 * saved state, so they are Parcelable.
 */
interface ListItem : ParcelableItem
