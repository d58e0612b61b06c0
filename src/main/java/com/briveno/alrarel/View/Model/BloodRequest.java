/*
 * Plain data holder for one listed blood request: every field is public and filled from the server
 * reply, and the class has no logic.
 */
package com.briveno.alrarel.View.Model;

/**
 * One blood request as the server lists it (received requests, my requests): what its form held,
 * who posted it and how many donors answered.
 */
public class BloodRequest {
    public String id, userId, userName, patientName, contact, location, time, date, unit, relation, state, bloodGroup, gender;
    public long stateId;
    public int responseCount;
}
