/*
 * RxJava Observer contract, restating onSubscribe for observers of T values.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public interface ValueObserver<T> extends Observer<T> {

  @Override
  void onSubscribe(Disposable d);
}
