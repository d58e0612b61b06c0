/*
 * Adds paging to the plain reply: data holds one page of requests and total the count for the
 * whole list.
 */
package com.briveno.alrarel.View.Model;

import java.util.List;

/**
 * The server's reply to a request-list call: one page of requests and the total the list holds.
 */
public class RequestList extends Default_Contact {
    public int total;
    public List<BloodRequest> data;
}
