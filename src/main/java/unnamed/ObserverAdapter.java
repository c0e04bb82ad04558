package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** A LiveData observer that hands each value to a function (the callbacks written as Java lambdas). */
public final class ObserverAdapter<T> implements Observer<T> {
    private final Function1 callback;

    public ObserverAdapter(Function1 callback, int flags) {
        this.callback = callback;
    }

    @Override
    public void onChanged(T value) {
        callback.invoke(value);
    }
}
