// Stands in for the data-binding class generated for layout fragment_list_recorded_file: the
// fragment only reads its views through the synthetic properties, so its binding is the root binding
// that BaseFragment makes for every layout.
package co.solvaza.sonoscontroller.databinding

typealias FragmentListRecordedFileBinding = unnamed.RootBinding
