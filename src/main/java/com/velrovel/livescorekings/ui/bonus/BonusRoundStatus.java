/*
 * Lists round states; the bonus fragment compares their names with BonusRoundPage's status string.
 */
package com.velrovel.livescorekings.ui.bonus;

public enum BonusRoundStatus {
    PENDING, ACTIVE, CLOSED, SETTLED, FINISHED, NOT_VALID, PAYOUT
}
