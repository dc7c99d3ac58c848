// Stands in for the vendor stencil's subscriber contract of PersonalInfoEventModel (the SDK's event
// bus calls onEvent).
package com.tuyasmart.stencil.event;

import com.tuyasmart.stencil.event.type.PersonalInfoEventModel;

public interface PersonalInfoEvent {
    void onEvent(PersonalInfoEventModel event);
}
