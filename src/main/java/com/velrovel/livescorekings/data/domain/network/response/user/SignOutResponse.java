/*
 * A sign-out result adds no fields to NetworkResponse, only its own serialVersionUID.
 */
package com.velrovel.livescorekings.data.domain.network.response.user;

import com.velrovel.livescorekings.data.domain.network.response.NetworkResponse;

public class SignOutResponse extends NetworkResponse {

    private static final long serialVersionUID = 6448812950894740746L;
}
