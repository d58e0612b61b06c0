/*
 * toString returns the name, so an ArrayAdapter backing a spinner shows each state's name for
 * these objects.
 */
package com.briveno.alrarel.View.Model;

import java.util.List;

/**
 * One state as the server lists them (request()): its name, shown by the state spinners, and its
 * zones, the donation locations a user can pick.
 */
public class StateZones {
    public String name;
    public List<String> zones;

    @Override
    public String toString() {
        return name;
    }
}
