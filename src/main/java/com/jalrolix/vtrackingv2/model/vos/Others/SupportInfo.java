package com.jalrolix.vtrackingv2.model.vos.Others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One support agency and its contacts. The list stays null when the key is missing.
 */
public class SupportInfo {

    @SerializedName("AgentName")
    @Expose
    private String agentName;
    @SerializedName("Contacts")
    @Expose
    private ArrayList<Contact> contacts = null;

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public ArrayList<Contact> getContacts() {
        return contacts;
    }

    public void setContacts(ArrayList<Contact> contacts) {
        this.contacts = contacts;
    }
}
