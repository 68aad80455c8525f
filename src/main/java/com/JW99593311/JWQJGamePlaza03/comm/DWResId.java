package com.JW99593311.JWQJGamePlaza03.comm;

import android.content.Context;

/**
 * Finds the SDK's resources by name in the app's package, since the SDK has no R of its own.
 */
public class DWResId {
    public static int getResId(Context context, String type, String name) {
        // getIdentifier gives 0 when no resource of that name and type exists.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
