/*
 * Extends the plain reply, so the same parse carries error, message and profile completion, which
 * writeUser stores along with these fields.
 */
package com.briveno.alrarel.View.Model;

/**
 * The server's reply that carries one user's record (login, fetch user, search donor). The fields
 * are stored on the device with PerfConfig.writeUser.
 */
public class User extends Default_Contact {
    public String userId, name, phone, bloodGroup, dob, email, lastDonate, totalDonate, location, image, referralCode;
    public int gender, locationCount;
    public boolean availableForDonate;
}
