package statussaver.app.core.base.api;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import statussaver.app.core.base.model.ApiResponse;

/**
 * A fresh observer for each request, forwarding the reply to the screen's callback. The callback
 * is never subscribed itself, so the same one serves every request.
 */
public class ApiObserver implements Observer<ApiResponse> {

    public final AppRepository repository;
    public final DisposableObserver<ApiResponse> callback;

    public ApiObserver(AppRepository repository, DisposableObserver<ApiResponse> callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ApiResponse apiResponse) {
        callback.onNext(apiResponse);
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e);
    }

    @Override
    public void onComplete() {
        callback.onComplete();
    }
}
