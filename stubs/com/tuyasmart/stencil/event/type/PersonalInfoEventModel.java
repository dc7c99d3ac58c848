// Stands in for the vendor stencil's event that the user's profile (name, picture) changed; posted
// on the SDK's event bus.
package com.tuyasmart.stencil.event.type;

public class PersonalInfoEventModel {
}
