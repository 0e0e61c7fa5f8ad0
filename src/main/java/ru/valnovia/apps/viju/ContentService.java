/*
 * Declares an empty package-private interface extending Android's IInterface.
 */
package ru.valnovia.apps.viju;

import android.os.IInterface;

interface ContentServiceBinder extends IInterface {

}
