/*
 * Fixed set of three market constants, with no extra data attached.
 */
package com.velrovel.livescorekings.data.type;

public enum SupportedMarkets {

    NG, KE, UG

}
