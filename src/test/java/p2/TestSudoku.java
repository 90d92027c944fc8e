/*
 * Exercises Sudoku through JUnit 3 TestCase methods. The constructor builds a fixture board that
 * serves the getTolerables and setValor tests. The part tests build their own boards, each
 * differing from the fixture by one planted cell. JUnit 3 makes a fresh instance for each test
 * method, so the writes in test031 do not reach the other tests. getTolerables and the part checks
 * take (row, column), while setValor and getValor take (x, y) with x the column, so the same cell
 * is addressed in opposite orders.
 */
package p2;

import junit.framework.TestCase;
import junit.textui.TestRunner;

/** este programa sólo prueba y refuerza el comportamiento de la clase Sudoku */
@SuppressWarnings("deprecation")
public class TestSudoku extends TestCase
{
	/**
	 * Shared fixture; test031 is the only test that changes it.
	 */
	private final Sudoku	sudoku;
	
	public TestSudoku()
	{
		// Same givens as GUI.JUEGO, indexed [row][column]; the whole board is tolerable, as each
		// fixture test asserts before probing a cell.
		int[][] juego =
		{
//x		0	1	2	3	4	5	6	7	8			y	
			{  0,  0,  0,  0,  3,  0,  4,  1,  0 },	// 0	
			{  0,  2,  0,  0,  0,  1,  0,  0,  9 },	// 1	
			{  0,  6,  0,  5,  0,  0,  0,  7,  2 },	// 2	
			{  0,  8,  6,  4,  0,  7,  3,  0,  0 },	// 3	
			{  0,  0,  0,  0,  5,  0,  0,  8,  1 },	// 4	
			{  3,  0,  5,  0,  0,  6,  0,  0,  0 },	// 5	
			{  5,  4,  0,  3,  0,  0,  0,  0,  0 },	// 6	
			{  0,  9,  8,  0,  0,  2,  0,  0,  0 },	// 7	
			{  2,  0,  7,  6,  8,  0,  0,  0,  0 },	// 8
		};
		
		sudoku = new Sudoku(juego);
	}
	
////////////////////////////////////////////////// pruebas de getTolerables ///////////////////////////////////////

	public void test001()
	{
		assertTrue(sudoku.isTolerable());
		// Cell at row 0, column 0: row 0 holds 1, 3 and 4, column 0 holds 2, 3 and 5, and the
		// top-left square holds 2 and 6, so only 7, 8 and 9 stay allowed; index 0 is always true
		// because it clears the cell.
		assertArrayEquals(new boolean[]{true, false, false, false, false, false, false, true, true, true}, sudoku.getTolerables(0, 0));
	}
	
	public void test002()
	{
		assertTrue(sudoku.isTolerable());
		// Column 1 holds 2, 4, 6, 8 and 9, which together with row 0's 1, 3 and 4 leaves only 5
		// and 7.
		assertArrayEquals(new boolean[]{true, false, false, false, false, true, false, true, false, false}, sudoku.getTolerables(0, 1));
	}
	
	public void test003()
	{
		assertTrue(sudoku.isTolerable());
		// Column 2 holds 5, 6, 7 and 8; with row 0 and the square's 2 and 6, only 9 is left.
		assertArrayEquals(new boolean[]{true, false, false, false, false, false, false, false, false, true}, sudoku.getTolerables(0, 2));
	}
	
	public void test004()
	{
		assertTrue(sudoku.isTolerable());
		// The second square (rows 0-2, columns 3-5) holds 1, 3 and 5, and column 3 holds 3, 4, 5
		// and 6, leaving 2, 7, 8 and 9.
		assertArrayEquals(new boolean[]{true, false, true, false, false, false, false, true, true, true}, sudoku.getTolerables(0, 3));
	}
	
////////////////////////////////////////////////// pruebas de partes tolerables ///////////////////////////////////////
	
	public void test011()
	{
		// Each board in these tests plants one value that repeats in just one of the row, column
		// or square checked, so only that checker fails and isTolerable fails with it; here the 1
		// at row 0, column 0 meets the 1 at column 7.
		int[][] juego =
		{
//x		0	1	2	3	4	5	6	7	8			y	
			{  1,  0,  0,  0,  3,  0,  4,  1,  0 },	// 0	-- dos unos en la horizontal
			{  0,  2,  0,  0,  0,  1,  0,  0,  9 },	// 1	
			{  0,  6,  0,  5,  0,  0,  0,  7,  2 },	// 2	
			{  0,  8,  6,  4,  0,  7,  3,  0,  0 },	// 3	
			{  0,  0,  0,  0,  5,  0,  0,  8,  1 },	// 4	
			{  3,  0,  5,  0,  0,  6,  0,  0,  0 },	// 5	
			{  5,  4,  0,  3,  0,  0,  0,  0,  0 },	// 6	
			{  0,  9,  8,  0,  0,  2,  0,  0,  0 },	// 7	
			{  2,  0,  7,  6,  8,  0,  0,  0,  0 },	// 8
		};
		
		Sudoku sudoku11 = new Sudoku(juego);
		
		assertFalse(sudoku11.isTolerable());
		assertFalse(sudoku11.isFilaTolerable(0));
		assertTrue (sudoku11.isColumnaTolerable(0));
		// isCuadradoTolerable takes the square's top-left row and column, both multiples of 3.
		assertTrue (sudoku11.isCuadradoTolerable(0, 0));
	}

	public void test012()
	{
		int[][] juego =
		{
//x		0	1	2	3	4	5	6	7	8			y	
			{  5,  0,  0,  0,  3,  0,  4,  1,  0 },	// 0	-- dos cincos en la vertical
			{  0,  2,  0,  0,  0,  1,  0,  0,  9 },	// 1	
			{  0,  6,  0,  5,  0,  0,  0,  7,  2 },	// 2	
			{  0,  8,  6,  4,  0,  7,  3,  0,  0 },	// 3	
			{  0,  0,  0,  0,  5,  0,  0,  8,  1 },	// 4	
			{  3,  0,  5,  0,  0,  6,  0,  0,  0 },	// 5	
			{  5,  4,  0,  3,  0,  0,  0,  0,  0 },	// 6	
			{  0,  9,  8,  0,  0,  2,  0,  0,  0 },	// 7	
			{  2,  0,  7,  6,  8,  0,  0,  0,  0 },	// 8
		};
		
		Sudoku sudoku11 = new Sudoku(juego);
		
		assertFalse(sudoku11.isTolerable());
		assertTrue (sudoku11.isFilaTolerable(0));
		// The 5 meets row 6's 5 in column 0; row 2's 5 sits in column 3, outside this square.
		assertFalse(sudoku11.isColumnaTolerable(0));
		assertTrue (sudoku11.isCuadradoTolerable(0, 0));
	}

	public void test013()
	{
		int[][] juego =
		{
//x		0	1	2	3	4	5	6	7	8			y	
			{  6,  0,  0,  0,  3,  0,  4,  1,  0 },	// 0	-- dos seises en el cuadrado
			{  0,  2,  0,  0,  0,  1,  0,  0,  9 },	// 1	
			{  0,  6,  0,  5,  0,  0,  0,  7,  2 },	// 2	
			{  0,  8,  6,  4,  0,  7,  3,  0,  0 },	// 3	
			{  0,  0,  0,  0,  5,  0,  0,  8,  1 },	// 4	
			{  3,  0,  5,  0,  0,  6,  0,  0,  0 },	// 5	
			{  5,  4,  0,  3,  0,  0,  0,  0,  0 },	// 6	
			{  0,  9,  8,  0,  0,  2,  0,  0,  0 },	// 7	
			{  2,  0,  7,  6,  8,  0,  0,  0,  0 },	// 8
		};
		
		Sudoku sudoku11 = new Sudoku(juego);
		
		assertFalse(sudoku11.isTolerable());
		assertTrue(sudoku11.isFilaTolerable(0));
		assertTrue(sudoku11.isColumnaTolerable(0));
		// The 6 at row 2, column 1 shares the top-left square but neither row 0 nor column 0.
		assertFalse(sudoku11.isCuadradoTolerable(0, 0));
	}
	
	public void test021()
	{
		int[][] juego =
		{
//x		0	1	2	3	4	5	6	7	8			y	
			{  0,  0,  0,  0,  3,  0,  4,  1,  0 },	// 0	
			{  0,  2,  0,  0,  0,  1,  0,  0,  9 },	// 1	
			{  0,  6,  0,  5,  0,  0,  0,  7,  2 },	// 2	
			{  0,  8,  6,  4,  0,  7,  3,  0,  0 },	// 3	
			{  0,  0,  0,  0,  5,  8,  0,  8,  1 },	// 4	-- dos ochos en la horizontal
			{  3,  0,  5,  0,  0,  6,  0,  0,  0 },	// 5	
			{  5,  4,  0,  3,  0,  0,  0,  0,  0 },	// 6	
			{  0,  9,  8,  0,  0,  2,  0,  0,  0 },	// 7	
			{  2,  0,  7,  6,  8,  0,  0,  0,  0 },	// 8
		};
		
		Sudoku sudoku11 = new Sudoku(juego);
		
		assertFalse(sudoku11.isTolerable());
		// Row 4 now holds 8 at columns 5 and 7, while column 5 and the centre square keep a single
		// 8.
		assertFalse(sudoku11.isFilaTolerable(4));
		assertTrue (sudoku11.isColumnaTolerable(5));
		assertTrue (sudoku11.isCuadradoTolerable(3, 3));
	}

	public void test022()
	{
		int[][] juego =
		{
//x		0	1	2	3	4	5	6	7	8			y	
			{  0,  0,  0,  0,  3,  0,  4,  1,  0 },	// 0	
			{  0,  2,  0,  0,  0,  1,  0,  0,  9 },	// 1	
			{  0,  6,  0,  5,  0,  0,  0,  7,  2 },	// 2	
			{  0,  8,  6,  4,  0,  7,  3,  0,  0 },	// 3	
			{  0,  0,  0,  0,  5,  0,  0,  8,  1 },	// 4	
			{  3,  0,  5,  0,  8,  6,  0,  0,  0 },	// 5 	-- dos ochos en la vertical
			{  5,  4,  0,  3,  0,  0,  0,  0,  0 },	// 6	
			{  0,  9,  8,  0,  0,  2,  0,  0,  0 },	// 7	
			{  2,  0,  7,  6,  8,  0,  0,  0,  0 },	// 8
		};
		
		Sudoku sudoku11 = new Sudoku(juego);
		
		assertFalse(sudoku11.isTolerable());
		assertTrue(sudoku11.isFilaTolerable(5));
		// Column 4 now holds 8 at rows 5 and 8.
		assertFalse(sudoku11.isColumnaTolerable(4));
		assertTrue(sudoku11.isCuadradoTolerable(3, 3));
	}

	public void test023()
	{
		int[][] juego =
		{
//x		0	1	2	3	4	5	6	7	8			y	
			{  0,  0,  0,  0,  3,  0,  4,  1,  0 },	// 0	
			{  0,  2,  0,  0,  0,  1,  0,  0,  9 },	// 1	
			{  0,  6,  0,  5,  0,  0,  0,  7,  2 },	// 2	
			{  0,  8,  6,  4,  0,  7,  3,  0,  0 },	// 3	
			{  0,  0,  0,  0,  5,  0,  0,  8,  1 },	// 4	
			{  3,  0,  5,  0,  4,  6,  0,  0,  0 },	// 5 	-- dos cuatros en el cuadrado
			{  5,  4,  0,  3,  0,  0,  0,  0,  0 },	// 6	
			{  0,  9,  8,  0,  0,  2,  0,  0,  0 },	// 7	
			{  2,  0,  7,  6,  8,  0,  0,  0,  0 },	// 8
		};
		
		Sudoku sudoku11 = new Sudoku(juego);
		
		assertFalse(sudoku11.isTolerable());
		assertTrue(sudoku11.isFilaTolerable(5));
		assertTrue(sudoku11.isColumnaTolerable(4));
		// The centre square gets a second 4 beside the one at row 3, column 3, while row 5 and
		// column 4 stay clear.
		assertFalse(sudoku11.isCuadradoTolerable(3, 3));
	}
	
////////////////////////////////////////////////// pruebas de setValor ///////////////////////////////////////////

	public void test031()
	{
		// (x, y) = (0, 2): fila {2,5,6,7}, columna {2,3,5} y cuadrado {2,6} admiten el 8
		assertTrue(sudoku.setValor(0, 2, 8));
		// setValor(0, 2, ...) wrote tablero[2][0], row 2 column 0, so getValor reads it back with
		// the same (x, y) order.
		assertEquals(8, sudoku.getValor(0, 2));
		assertEquals("8 6 - 5 - - - 7 2 ", sudoku.toString().split("\n")[2]);
		
		// un 3 repetido en la fila 0, un valor fuera de rango y celdas fuera del tablero
		String antes = sudoku.toString();
		// Each rejection must leave the board unchanged: setValor restores the old value when
		// isTolerable fails, and out-of-range input returns before any write.
		assertFalse(sudoku.setValor(0, 0, 3));
		assertFalse(sudoku.setValor(0, 0, 10));
		assertFalse(sudoku.setValor(9, 0, 1));
		assertFalse(sudoku.setValor(0, 9, 1));
		assertEquals(antes, sudoku.toString());
	}
	
////////////////////////////////////////////////// útiles de prueba para arrays de boolean ///////////////////////////	
	
	private void assertArrayEquals(boolean[] expected, boolean[] actual)
	{
		// Checks the lengths first, then each index, with the message "at i" naming the first
		// position that differs.
		assertNotNull(expected);
		assertNotNull(actual);
		assertEquals(expected.length, actual.length);
		
		for (int i = 0; i < expected.length; ++i)
			assertEquals("at " + i, expected[i], actual[i]);
	}

	
//////////////////////////////////////////////////// también es el main ////////////////////////////////////////////
	
	public static void main(String[] args)
	{
		// Runs every test method of the class with JUnit 3's text runner.
		TestRunner.run(TestSudoku.class);
	}
	
}
