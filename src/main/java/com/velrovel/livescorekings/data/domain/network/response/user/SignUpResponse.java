/*
 * A sign-up result adds no fields to NetworkResponse, only its own serialVersionUID.
 */
package com.velrovel.livescorekings.data.domain.network.response.user;

import com.velrovel.livescorekings.data.domain.network.response.NetworkResponse;

public class SignUpResponse extends NetworkResponse {

    private static final long serialVersionUID = 2748059277644237265L;
}
