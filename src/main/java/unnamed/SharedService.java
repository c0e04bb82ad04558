package unnamed;

/**
 * A shared service that Lazies hands out; FirstSharedService, SecondSharedService,
 * ThirdSharedService and FourthSharedService are its kinds, in the order Lazies builds them.
 */
public interface SharedService {
}
