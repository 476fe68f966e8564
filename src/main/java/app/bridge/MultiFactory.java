package app.bridge;

import com.google.firebase.components.ComponentContainer;

import colorspace.Converter;
import colorspace.Curves;
import components.LazyProvider;
import components.Registrar;
import concurrency.DefaultExecutor;
import provider.Provider;
import com.google.gson.internal.LinkedTreeMap;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ScheduledExecutorService;

public final class MultiFactory implements ComponentFactory, Provider, Converter, Registrar {
    public final int caseIndex;

    public MultiFactory(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public double transform(double d) {
        switch (this.caseIndex) {
            case 15:
                return Math.copySign(Math.abs(d) >= 0.0031308049535603718d ? (Math.pow(Math.abs(d), 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : Math.abs(d) / 0.07739938080495357d, d);
            case 16:
                return Math.copySign(Math.abs(d) >= 0.04045d ? Math.pow((0.9478672985781991d * Math.abs(d)) + 0.05213270142180095d, 2.4d) : Math.abs(d) * 0.07739938080495357d, d);
            case 17: {
                float[] table = Curves.table;
                return Curves.applyFirst(Curves.firstCurve, d);
            }
            case 18: {
                float[] table = Curves.table;
                return Curves.invertFirst(Curves.firstCurve, d);
            }
            case 19: {
                float[] table = Curves.table;
                return Curves.applySecond(Curves.secondCurve, d);
            }
            case 20: {
                float[] table = Curves.table;
                return Curves.invertSecond(Curves.secondCurve, d);
            }
            default:
                return d;
        }
    }

    @Override
    public Object createCollection() {
        switch (this.caseIndex) {
            case 1:
                return new ArrayList();
            case 2:
                return new ConcurrentHashMap();
            case 3:
                return new ConcurrentSkipListMap();
            case 4:
                return new LinkedHashSet();
            case 5:
                return new TreeSet();
            case 6:
                return new ArrayDeque();
            case 7:
                return new LinkedTreeMap(true);
            case 8:
                return new LinkedHashMap();
            default:
                return new TreeMap();
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public Object createComponent(ComponentContainer container) {
        switch (this.caseIndex) {
            case 24:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 25:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 26:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 27: {
                LazyProvider executor = ExecutorsRegistrar.a;
                return DefaultExecutor.INSTANCE;
            }
            case 28:
                return TransportRegistrar.c(container);
            default:
                return TransportRegistrar.b(container);
        }
    }
}
