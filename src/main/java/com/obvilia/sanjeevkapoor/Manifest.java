/*
 * Holds this package's cloud-to-device message permission name as a string constant.
 */
package com.obvilia.sanjeevkapoor;

public final class Manifest { 
    public static final class permission { 
        public static final String C2D_MESSAGE="com.obvilia.sanjeevkapoor.permission.C2D_MESSAGE";
    } 
}
