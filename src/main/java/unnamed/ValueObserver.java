package unnamed;

/**
 * An Observer that redeclares onSubscribe and adds no other members.
 */
public interface ValueObserver<T> extends Observer<T> {

  @Override
  void onSubscribe(Disposable d);
}
