// Plain stand-in for de.maxhenkel.voicechat.api.events.EventRegistration, written for this project.
package de.maxhenkel.voicechat.api.events;

public class EventRegistration {
}
