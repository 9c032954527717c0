/*
 * Declares an empty type with no fields and no methods, and it does not implement Serializable.
 */
package com.velrovel.livescorekings.data.domain.network.response.bonus;

public class BonusPredictionData {
}
