/*
 * Parses two strings as decimal integers and returns their sum.
 */
package com.velrovel.livescorekings.ui.view;

public class Sum {

    Integer doSum(String s1, String s2) {
        Integer n1 = Integer.parseInt(s1);
        Integer n2 = Integer.parseInt(s2);
        return n1 + n2;
    }
}
