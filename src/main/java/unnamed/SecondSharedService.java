package unnamed;

/**
 * One kind of SharedService that Lazies builds on first use.
 */
public class SecondSharedService implements SharedService {
}
