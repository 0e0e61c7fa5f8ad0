/*
 * Implements ResourcesProvider by passing each lookup to the given Context or to helper functions.
 * getColorStateListByAttr first resolves a theme attribute to a color resource id, and only then
 * loads the list.
 */
package ru.valnovia.apps.viju

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable

class ContextResourceProvider(
  private val context: Context,
) : ResourcesProvider {

  override fun getString(resId: Int): String =
    context.getString(resId)

  override fun getInteger2(resId: Int): Int =
    context.resources.getInteger(resId)

  override fun getDimensionPixelSize(resId: Int): Int =
    getDimensionPixelSize2(context, resId)

  override fun getFormattedString(resId: Int, vararg args: Any?): String =
    context.getString(resId, *args)

  override fun getQuantityString(resId: Int, quantity: Int, vararg args: Any?): String =
    getQuantityString2(context, resId, quantity, *args)

  override fun getDrawable(resId: Int): Drawable =
    getDrawable(context, resId)

  override fun getColor(resId: Int): Int =
    getColorInt(context, resId)

  override fun getColorStateListByAttr(attr: Int): ColorStateList {
    // A one-element attribute array, so index 0 below refers to attr.
    val typedArray = context.obtainStyledAttributes(intArrayOf(attr))
    if (!typedArray.hasValue(0)) {
      // The TypedArray is recycled on both the error path and the success path before leaving.
      typedArray.recycle()
      // The attribute's name is looked up only to build the message; the exception means the
      // current theme does not define attr.
      val name = context.resources.getResourceName(attr)
      throw Resources.NotFoundException("Resource with name = $name is not defined")
    }

    // The default 0 is returned only when the attribute exists but is not a resource reference.
    val colorResId = typedArray.getResourceId(0, 0)
    typedArray.recycle()

    return getColorStateList2(context, colorResId)
  }

}
