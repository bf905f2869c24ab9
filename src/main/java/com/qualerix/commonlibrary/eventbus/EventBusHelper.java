/*
 * Wraps the default greenrobot EventBus so callers post events and manage subscriptions in one
 * place. Subscribers are registered or unregistered only when their class carries the TypeMarker
 * annotation, and the isRegistered check stops a repeated register or unregister from reaching the
 * bus.
 */
package com.qualerix.commonlibrary.eventbus;

import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.marker.TypeMarker;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    public static void post(Event event){
        EventBus.getDefault().post(event);
    }

    public static boolean isRegistered(Object subscriber){
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public static void register(Object subscriber){
        if (!isRegistered(subscriber) && subscriber.getClass().isAnnotationPresent(TypeMarker.class)){
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber){
        if (isRegistered(subscriber) && subscriber.getClass().isAnnotationPresent(TypeMarker.class)){
            EventBus.getDefault().unregister(subscriber);
        }
    }

}
