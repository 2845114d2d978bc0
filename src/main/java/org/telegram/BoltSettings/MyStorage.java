/*
 * Offers a static init(Context) whose body is empty, so calling it has no effect.
 */
package org.telegram.BoltSettings;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("Registered")
public class MyStorage{

    public static void init(Context context){

    }
}
