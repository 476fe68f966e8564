/*
 * Wraps deferred work as a Callable whose branch is picked by kind. Kinds 0 and 1 connect the
 * AppContext's service and then hand it the stored Event and Bundle, returning processEvent's
 * result. The XML constructor fixes kind 2, which parses the string against the Context and file
 * list.
 */
package app.measurement;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object owner;

    /**
     * Pass 0 or 1 as kind here: call() sends every other value down the parse path, which casts
     * these fields to String, Context and ArrayList instead.
     */
    public CallableTask(AppContext ctx, Event event, Bundle bundle, int kind) {
        this.kind = kind;
        this.first = event;
        this.second = bundle;
        this.owner = ctx;
    }

    public CallableTask(String xml, Context context, ArrayList files) {
        this.kind = 2;
        this.first = xml;
        this.second = context;
        this.owner = files;
    }

    @Override
    public final Object call() {
        parsing.Result result;
        switch (this.kind) {
            case 0: {
                AppContext ctx = (AppContext) this.owner;
                // connect() is called on every call(), always before processEvent.
                ctx.service.connect();
                Event event = (Event) this.first;
                Bundle extras = (Bundle) this.second;
                return ctx.service.processEvent(event, extras);
            }
            case 1: {
                AppContext ctx = (AppContext) this.owner;
                ctx.service.connect();
                Event event = (Event) this.first;
                Bundle extras = (Bundle) this.second;
                return ctx.service.processEvent(event, extras);
            }
            default: 
                // Any Throwable from parsing, errors included, becomes a Result built with -3, so
                // call() itself does not throw on a bad parse.
                try {
                    result = parsing.Parser.parse((String) this.first, (Context) this.second, (ArrayList) this.owner);
                } catch (Throwable thr) {
                    result = new parsing.Result(-3);
                }
                return result;
        }
    }
}
