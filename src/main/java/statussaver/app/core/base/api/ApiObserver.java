/*
 * Stands between a request and a screen's observer. The request subscribes to a new ApiObserver,
 * and before each event it checks whether the screen's observer has been disposed; if so, the
 * event is dropped.
 */
package statussaver.app.core.base.api;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

/**
 * A fresh observer for each request, forwarding the reply to the screen's callback. The callback
 * is never subscribed itself, so the same one serves every request; once the screen has disposed
 * it, it hears nothing more.
 */
public class ApiObserver<T> implements Observer<T> {

    public final AppRepository repository;
    public final DisposableObserver<T> callback;

    public ApiObserver(AppRepository repository, DisposableObserver<T> callback) {
        this.repository = repository;
        this.callback = callback;
    }

    /**
     * The upstream Disposable is not kept, so disposing the callback stops delivery, not the
     * request.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // The check runs at every event, so a disposal that comes after onNext still stops the
        // later onComplete or onError.
        if (!callback.isDisposed()) {
            callback.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!callback.isDisposed()) {
            callback.onError(e);
        }
    }

    @Override
    public void onComplete() {
        if (!callback.isDisposed()) {
            callback.onComplete();
        }
    }
}
