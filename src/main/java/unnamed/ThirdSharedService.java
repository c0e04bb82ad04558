package unnamed;

/**
 * One kind of SharedService that Lazies builds on first use.
 */
public class ThirdSharedService implements SharedService {
}
